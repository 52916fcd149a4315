package d.b.a.a;

/**
 * String building helpers.
 */
public class a {

    /** Appends both strings and returns the whole. */
    public static String e(StringBuilder sb, String s1, String s2) {
        return sb.append(s1).append(s2).toString();
    }

    public static StringBuilder h(String s) {
        return new StringBuilder(s);
    }
}
