// Stand-in for the XXPermissions result callback (the real library is not served here).
package e.c.a;

import java.util.List;

public interface e_2 {
    /** Called with the granted permissions and whether every requested permission was granted. */
    void a(List<String> permissions, boolean all);
}
