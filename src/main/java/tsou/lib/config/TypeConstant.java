package tsou.lib.config;

/** Channel types and their display modes (typeId), as the content server names them. */
public class TypeConstant {
	public static final String ID_0 = "0", ID_1 = "1", ID_2 = "2";
	public static final String PRODUCT = "product", IMAGE = "image", COMMENT = "comment";
}
