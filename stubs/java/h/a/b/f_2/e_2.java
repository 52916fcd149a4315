// Replacement for a colour-picker library's observer (not served): told the chosen colour on OK.
package h.a.b.f_2;

public interface e_2 {
    void b(int color);
}
