/*
 * Prints the fixed version string 2.00 to standard output when run.
 */
package air.com.inline.android.Kaineko.uc;

public class GetVersionCode {
	public static void main(String[] args) {
		System.out.println("2.00");

	}
}
