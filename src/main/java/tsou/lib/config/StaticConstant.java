package tsou.lib.config;

public class StaticConstant {
	/** Screen size in pixels, set when the app starts. */
	public static int sWidth, sHeight;
}
