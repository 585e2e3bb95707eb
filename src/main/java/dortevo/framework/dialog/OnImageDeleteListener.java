package dortevo.framework.dialog;

/**
 * Hears the delete button of an ImageBrowser showing local pictures: the position and path of the
 * picture the user deleted.
 */
public interface OnImageDeleteListener {

    void onClick(int position, String path);
}
