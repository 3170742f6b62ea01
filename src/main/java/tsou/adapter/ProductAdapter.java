/*
 * Binds product beans from mData to list rows in one of three layouts, chosen by the inherited
 * mTypeID: one product per row for ID_1 or ID_2, and two products side by side otherwise. getCount
 * and getView branch on the same test, so the row count and the row layout match. Each layout
 * reuses recycled rows through a holder kept in the row's plain tag. Each also stores a product
 * index in a view tag, which onClick reads to open the content screen through Skip.
 */
package tsou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/**
 * Extends the library adapter, using its mContext, mData, mType and mTypeID, and acts as the click
 * listener for its rows.
 */
public class ProductAdapter extends tsou.lib.adapter.ProductAdapter {
	public ProductAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getCount() {
		// In the two-per-row mode the count rounds up, so an odd last product still gets a row.
		// For example, 5 products give 5 / 2 + 1 = 3 rows.
		if(TypeConstant.ID_2.equals(mTypeID)) {
            return mData.size();
        }else if(TypeConstant.ID_1.equals(mTypeID)) {
            return mData.size();
        }else{
            // 两个商品占一行
            return mData.size() % 2 == 0 ? mData.size() / 2 :  mData.size() / 2 + 1 ;
        }
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		// This must branch exactly as getCount does, or a position would be read as a product
		// index in one mode and as a row index in the other.
		if(TypeConstant.ID_2.equals(mTypeID)) {
			return getView2(position, contentView, parent);
		}else if (TypeConstant.ID_1.equals(mTypeID)){
			return getView1(position, contentView, parent);
		} else {
			return getView0(position, contentView, parent);
		}
	}

	private View getView0(int position, View contentView, ViewGroup parent) {
        HolderView0 hv;
        if (contentView == null) {
        hv = new HolderView0();
        contentView = View.inflate(mContext, R.layout.pro_0_item, null);
        hv.imageViewList = (XImageView) contentView.findViewById(R.id.imageViewList); // 一列的头像
        ViewGroup.LayoutParams mLayoutParams = hv.imageViewList.getLayoutParams();
        // Both images get three eighths of the screen width StaticConstant.sWidth as their height,
        // e.g. 270 px on a 720 px screen; this is set only at inflation, and recycled rows keep
        // it.
        mLayoutParams.height = StaticConstant.sWidth * 3 / 8;
        hv.imageViewList1 = (XImageView) contentView.findViewById(R.id.imageViewList1); // 一列的头像
        mLayoutParams = hv.imageViewList1.getLayoutParams();
        mLayoutParams.height = StaticConstant.sWidth * 3 / 8;
        hv.textViewList = (TextView) contentView.findViewById(R.id.textViewList);
        hv.textViewList1 = (TextView) contentView.findViewById(R.id.textViewList1);
            hv.price = (TextView) contentView.findViewById(R.id.price);
            hv.price1 = (TextView) contentView.findViewById(R.id.price1);
        contentView.setTag(hv);
        } else {
            hv = (HolderView0) contentView.getTag();
        }
        // Each row shows a pair of products; row 2 shows indexes 4 and 5.
        int positionTemp = position * 2 ;
         // A recycled row may have a cell hidden by the catch blocks below, so both cells are made
         // visible again before binding.
         try {
             ((View) hv.textViewList.getParent()).setVisibility(View.VISIBLE);
             ((View) hv.textViewList1.getParent()).setVisibility(View.VISIBLE);
         } catch (Exception e) {
         }
        try {
              String title = mData.get(positionTemp).getTitle();
              hv.textViewList.setText(title);
              String image_url = mData.get(positionTemp).getLogo();
              String price = mData.get(positionTemp).getPrice2();
              // A null price hides the label, the exact string "0.0" shows the no-quote text, and
              // any other value gets a yen prefix.
              if (price != null) {
                  hv.price.setVisibility(View.VISIBLE);
                  if ("0.0".equals(price)) {
                      hv.price.setText("暂无报价");
                  } else {
                      hv.price.setText("￥" + price);
                  }
              } else {
                  hv.price.setVisibility(View.INVISIBLE);
              }
             
              hv.imageViewList.setImageURL(image_url, false);
              // In this mode the image is the click target, and its plain tag carries the product
              // index.
              hv.imageViewList.setTag(positionTemp);
              hv.imageViewList.setOnClickListener(this);

        } catch (Exception e) {
          // Any exception while binding, such as an index past the end of mData, hides the whole
          // left cell.
          try {
              ((View) hv.textViewList.getParent()).setVisibility(View.INVISIBLE);
          } catch (Exception e1) {
          }
        }
        try {
        	// With an odd count, the right index of the last row is past the end. For 5 products,
        	// row 2 asks for index 5, mData.get throws, and the catch hides the right cell.
        	hv.textViewList1.setText(mData.get(positionTemp +  1).getTitle());
              String price1 = mData.get(positionTemp + 1).getPrice2();
              if (price1 != null) {
                  hv.price1.setVisibility(View.VISIBLE);
                  if ("0.0".equals(price1)) {
                      hv.price1.setText("暂无报价");
                  } else {
                      hv.price1.setText("￥" + price1);
                  }
              } else {
                  hv.price1.setVisibility(View.INVISIBLE);
              }
              String image_url = mData.get(positionTemp +  1).getLogo();
              
              hv.imageViewList1.setImageURL(image_url, false);
          
              hv.imageViewList1.setTag(positionTemp + 1);
              hv.imageViewList1.setOnClickListener(this);
        } catch (Exception e) {
        	try {
                ((View) hv.textViewList1.getParent()).setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
            }
        }
        
        if (TypeConstant.ID_1.equals(mTypeID) && TypeConstant.IMAGE.equals(mType)) {
        	hv.textViewList1.setVisibility(View.GONE);
        	hv.textViewList.setVisibility(View.GONE);
        }
    return contentView;
	}
	
	@Override
	public View getView1(int position, View contentView, ViewGroup parent) {
		HolderView1 hv;
		if (null == contentView) {
			hv = new HolderView1();
			contentView = View.inflate(mContext, R.layout.product_item, null);
			hv.proLogo = (XImageView) contentView.findViewById(R.id.proLogo);
			hv.proTitle = (TextView) contentView.findViewById(R.id.proTitle);
			hv.proPrice = (TextView) contentView.findViewById(R.id.proPrice);
			contentView.setTag(hv);
		} else {
			hv = (HolderView1) contentView.getTag();
		}
		// The plain tag holds the holder, so the position goes under the R.id.proLogo key, where
		// onClick reads it.
		contentView.setTag(R.id.proLogo, position);
		contentView.setOnClickListener(this);
		ImageListBean bean = mData.get(position);
		hv.proLogo.setImageURL(bean.getLogo(), true);
		hv.proTitle.setText(bean.getTitle());
		hv.proPrice.setText("￥:" + bean.getPrice2());
		return contentView;
	}
	
	@Override
	public View getView2(int position, View contentView, ViewGroup parent) {
		HolderView2 hv;
		if (null == contentView) {
			hv = new HolderView2();
			contentView = View.inflate(mContext, R.layout.pro_2_item, null);
			hv.proLogo = (XImageView) contentView.findViewById(R.id.ivLogo);
			// 外部设置图片宽度
			if(hv.proLogo.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) hv.proLogo.getLayoutParams();
				// Widens the image to the screen width minus its side margins and keeps the
				// layout's height-to-width ratio. A 300 by 150 layout with 10 px margins on a 720
				// px screen becomes 700 by 350.
				float rate = mlp.height * 1.0f / mlp.width;
				mlp.width = StaticConstant.sWidth - mlp.leftMargin - mlp.rightMargin;
				mlp.height = (int) (mlp.width * rate);
			}
			hv.proTitle = (TextView) contentView.findViewById(R.id.tvTitle);
			hv.proPrice = (TextView) contentView.findViewById(R.id.tvPrice);
			contentView.setTag(hv);
		} else {
			hv = (HolderView2) contentView.getTag();
		}
		contentView.setTag(R.id.proLogo, position);
		contentView.setOnClickListener(this);
		ImageListBean bean = mData.get(position);
		hv.proLogo.setImageURL(bean.getLogo());
		hv.proTitle.setText(bean.getTitle());
		hv.proPrice.setText(bean.getPrice2());
		return contentView;
	}

	/**
	 * The index comes from a view tag, and which tag depends on the mode: the keyed R.id.proLogo
	 * tag for ID_1 and ID_2, whose rows keep their holder in the plain tag, the plain tag otherwise.
	 */
	@Override
	public void onClick(View view) {
		int tag;
        if (TypeConstant.ID_1.equals(mTypeID) || TypeConstant.ID_2.equals(mTypeID)) {
    		tag = (Integer) view.getTag(R.id.proLogo);
    	} else {
    		tag = (Integer) view.getTag();
    	}
		// In every mode the tag is an index into mData, not a row number.
		ImageListBean bean = mData.get(tag);
		new Skip(mContext).skipToContentActivity(mType, mTypeID, bean);
	}

	/**
	 * Holder for the default two-cell row. Fields without a suffix belong to the left product
	 * (even index), and fields ending in 1 belong to the right product.
	 */
	class HolderView0 {
      public LinearLayout llFather;
      public XImageView imageViewList;
      public TextView textViewList;
      public TextView price;
      
      public LinearLayout llFather1;
      public XImageView imageViewList1;
      public TextView textViewList1;
      public TextView price1;
      
    }
    
    class HolderView1 {
		public XImageView proLogo;
		public TextView proTitle;
		public TextView proPrice;
		public ImageView proArrow;
	}
	
	class HolderView2 {
		public XImageView proLogo;
		public TextView proTitle;
		public TextView proPrice;
	}
}
