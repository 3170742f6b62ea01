package tsou.lib.base;

public class AppShareData {
	/** The signed-in user's id, "" when signed out. */
	public static String userId = "";
}
