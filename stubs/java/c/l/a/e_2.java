// Stand-in for the shrunk name of FragmentActivity: hands on to androidx AppCompatActivity.
package c.l.a;

import androidx.appcompat.app.AppCompatActivity;

public class e_2 extends AppCompatActivity {
}
