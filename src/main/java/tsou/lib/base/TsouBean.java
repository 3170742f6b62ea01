/*
 * Serializable base bean; Async fills its id from the JSON key "id".
 */
package tsou.lib.base;

import java.io.Serializable;

public class TsouBean implements Serializable {
	public String id;
}
