package app.common;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the photo picker (Matisse). The picker opens the system's picker,
 * which draws its own images, so nothing is loaded through it.
 */
public class PickerImageEngine implements ImageEngine {
}
