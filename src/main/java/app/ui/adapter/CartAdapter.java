/*
 * Binds cart entries to rows showing a name, an image, a slogan, a specification, a two-decimal
 * price and a quantity with plus and minus controls. The item's status decides the row's mode.
 * Status 1 makes the quantity buttons and the select box active and shows the check state. Any
 * other status disables them and shows a status badge instead.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.gartaro.entity.gson.CartInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartaro.aiparty.R;

import java.math.BigDecimal;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.client.ApiPaths;

public class CartAdapter extends BaseQuickAdapter<CartInfo,BaseViewHolder> {

    public CartAdapter(List<CartInfo> cartList){
        super(R.layout.item_send_cart,cartList);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, CartInfo cartInfo) {
        //设置名称
        baseViewHolder.setText(R.id.tv_title,cartInfo.getCommodityName());
        //设置缩略图
        String imageAddr = cartInfo.getMenuImage();
        // The stored image path is turned into a loadable URL before Glide gets it, and plain
        // white fills the view while loading and on error.
        String imageAddUrl = ApiPaths.resolveImageUrl(imageAddr);
        Glide.with(getContext())
                .load(imageAddUrl) //传入图片地址
                .apply(
                        new RequestOptions()
                                .placeholder(R.color.white)
                                .error(R.color.white)
                )
                .into((ImageView) baseViewHolder.getView(R.id.image));//传入ImageView
        //设置描述
        baseViewHolder.setText(R.id.text2,cartInfo.getCommoditySlogan());
        //设置规格
        baseViewHolder.setText(R.id.text3,"规格："+cartInfo.getCommoditySpecification());
        //设置单价
        BigDecimal bd = new BigDecimal(String.valueOf(cartInfo.getCommodityPrice()));
        // Building from the string form keeps the rounding on the printed digits. For example, a
        // price of 12.5 becomes "12.50" and 3.005 becomes "3.01" under half-up rounding.
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        baseViewHolder.setText(R.id.text4, "￥" + bd.toString());
        //设置数量并设置数量可点击状态
        int commodityNum = cartInfo.getCommodityNum();
        baseViewHolder.setText(R.id.tv_count, String.valueOf(commodityNum));
        // The select box is hidden for every status other than 1, so only status 1 rows can show a
        // check state.
        baseViewHolder.setGone(R.id.image_select, cartInfo.getStatus()!=1);
        if(cartInfo.getStatus()==1){
            baseViewHolder.setGone(R.id.time_limit,true);

            // At a quantity of 1 the delete button is inert, while add stays enabled for any
            // count.
            baseViewHolder.setEnabled(R.id.delete, commodityNum != 1);
            baseViewHolder.setEnabled(R.id.add, true);
            baseViewHolder.setEnabled(R.id.image_select, true);
            //设置是否选中
            if (cartInfo.isCheck()) {
                baseViewHolder.setImageResource(R.id.image_select, R.drawable.check_corner_rectangle);
            } else {
                baseViewHolder.setImageResource(R.id.image_select, R.drawable.uncheck_rectangle);
            }

        }else{

            baseViewHolder.setEnabled(R.id.delete, false);
            baseViewHolder.setEnabled(R.id.add, false);
            baseViewHolder.setEnabled(R.id.image_select, false);//禁止选择和数量加减
            //显示状态
            baseViewHolder.setGone(R.id.time_limit,false);
            // Status 2 shows the limited_time drawable in the badge, and every other non-1 status
            // shows the gone drawable.
            if(cartInfo.getStatus()==2){
                baseViewHolder.setImageResource(R.id.time_limit,R.drawable.limited_time);
            }else {
                baseViewHolder.setImageResource(R.id.time_limit, R.drawable.gone);
            }
        }

    }
}
