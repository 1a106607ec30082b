package lib.flashsupport.entity;

/**
 * One frame of a plist sprite sheet: its region (x, y, shown width and height; rotated when the
 * region is stored turned a quarter clockwise) in the image png, and where it is drawn (offx, offy
 * from the top left of the animation box, plus transx). Frames sort by name.
 */
public class PlistFrameInfo implements Comparable<PlistFrameInfo> {
    public String name;
    public String png;
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean rotated;
    public float offx;
    public float offy;
    public float transx;

    @Override
    public int compareTo(PlistFrameInfo o) {
        String a = name == null ? "" : name;
        String b = o.name == null ? "" : o.name;
        return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
    }
}
