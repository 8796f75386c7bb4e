/*
 * Holds three integer string-resource ids as constants in a nested class.
 */
package app.quicklogin;

public final class R2 {

	public final static class StringRes {
		
		public static final int firstId = 2131886935;
		
		public static final int secondId = 2131886936;
		
		public static final int thirdId = 2131886937;
	}
}
