// Stand-in for Google Mobile Ads' AdSize (shrunk name): f the 320x50 banner.
package d.c.b.a.a;

public class f_2 {
    public static final f_2 f = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
