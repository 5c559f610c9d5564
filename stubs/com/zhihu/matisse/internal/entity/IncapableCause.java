// Stand-in for Matisse (com.zhihu.matisse, not served): why a filter refuses an item; the message
// is shown as a toast.
package com.zhihu.matisse.internal.entity;

/**
 * Lacks Matisse's title, its TOAST, DIALOG and NONE forms and its handleCause helper.
 */
public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
