/*
 * Lists case functions with a 1-based number, the function names joined into one line, a count
 * badge for effect pictures, and a marker on the selected row. The selected row is held in
 * selectedPosition and compared with each row's adapter position during binding.
 */
package app.ui.adapter;

import com.gartaro.aiparty.R;

import android.text.TextUtils;

import com.gartaro.entity.gson.CaseFunction;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CaseFunctionAdapter2 extends BaseQuickAdapter<CaseFunction,BaseViewHolder> {

        public int selectedPosition =0;

        public CaseFunctionAdapter2(List<CaseFunction> list){
            super(R.layout.item_case_function2,list);
        
        }


        @Override
        public void convert(BaseViewHolder baseViewHolder, CaseFunction caseFunction) {
            int adapterPosition = baseViewHolder.getAdapterPosition();
            baseViewHolder.setText(R.id.tv_func_num,""+(adapterPosition+1));
            List<String> functionNameList = caseFunction.getFunctionNms();
            StringBuffer functionNameBuf = new StringBuffer();
            // Each name is followed by the separator, so ["A","B"] builds "A、B、" and the trailing
            // separator is cut off below to give "A、B". A null or empty list leaves the buffer
            // empty and the text blank.
            if(functionNameList!=null && functionNameList.size()>0){
                for(String functionName:functionNameList){
                    functionNameBuf.append(functionName).append("、");
                }
            }
            String funcNames = functionNameBuf.toString();
            if(TextUtils.isEmpty(funcNames)){
                baseViewHolder.setText(R.id.tv_funciton_name,"");
            }else {
                baseViewHolder.setText(R.id.tv_funciton_name,funcNames.substring(0,funcNames.length()-1));
            }

            List<?> refList = caseFunction.getEffectPictureVOS();
            // The badge is hidden when there are no effect pictures, and otherwise shows how many
            // there are.
            if(refList==null || refList.size()==0){
                baseViewHolder.setGone(R.id.tv_count,true);
            }else {
                baseViewHolder.setGone(R.id.tv_count,false);
                baseViewHolder.setText(R.id.tv_count,""+refList.size());
            }
            // Only the row at selectedPosition shows the choose marker, and its flyt_case is
            // disabled while all other rows stay enabled.
            baseViewHolder.setGone(R.id.choose,selectedPosition!=adapterPosition);
            baseViewHolder.setEnabled(R.id.flyt_case,selectedPosition!=adapterPosition);

        }


        /**
         * Only stores the index. Rows show the new value when they are next bound, since no
         * refresh is triggered here.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
}
