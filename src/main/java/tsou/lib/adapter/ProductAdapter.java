package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

/** Product list adapters: getView1 draws a row of mode ID_1, getView2 one of ID_2. */
public abstract class ProductAdapter extends TsouAdapter<ImageListBean> implements
		View.OnClickListener {
	public ProductAdapter(Context context) {
		super(context, new ArrayList<ImageListBean>());
	}

	public abstract View getView1(int position, View contentView, ViewGroup parent);

	public abstract View getView2(int position, View contentView, ViewGroup parent);
}
