/*
 * An ad: Async fills id, title and logo from JSON.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ADBean extends TsouBean {
	public String title, logo;
}
