/*
 * A home channel; type and typeId pick how its list shows.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ChannelBean extends TsouBean {
	public String title, logo, type, typeId;

	public String getLogo() {
		return logo;
	}
}
