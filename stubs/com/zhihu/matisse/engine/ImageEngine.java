// Stand-in for Matisse (com.zhihu.matisse, not served): the app's image loader for the picker's
// own grid. The stand-in opens the system picker, which draws its own, so it calls no member of it.
package com.zhihu.matisse.engine;

/**
 * Declares none of the loading methods of Matisse's ImageEngine, such as loadThumbnail and
 * loadImage.
 */
public interface ImageEngine {
}
