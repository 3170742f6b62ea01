package tsou;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.bean.ChannelBean;

public class HomeTest extends AppTest {
	@Test
	public void homeShowsTheChannelsInTwoGrids() throws Exception {
		Activity home = homeWithChannels();
		assertEquals(Arrays.asList("数码", "家电", "家居", "新闻"), titles(home, R.id.grid_other2));
		assertEquals(Arrays.asList("美食", "旅游", "服装", "公告"), titles(home, R.id.grid_other));
		ImageView logo = ((GridView) home.findViewById(R.id.grid_other)).getChildAt(0).findViewById(R.id.item_image);
		await(() -> logo.getDrawable().getIntrinsicWidth() == 48);
	}

	private static List<String> titles(Activity home, int grid) {
		GridView view = home.findViewById(grid);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < view.getCount(); i++) {
			titles.add(((ChannelBean) view.getItemAtPosition(i)).title);
		}
		return titles;
	}
}
