/*
 * Shows FAQ entries in a RecyclerView, filling each row with its question, answer and a numbered
 * icon picked by position. One shared ExpandController keeps each row's expand state: binding
 * registers the holder with its position, and a row click toggles it. The expandAnimation listener
 * then rotates the arrow and shows or hides the divider. FaqViewHolder exposes the answer view as
 * the part that expands.
 */
package com.teltatix.net.common.more.faq;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.common.base.BaseRecyclerAdapter;
import com.teltatix.net.common.base.BaseRecyclerViewHolder;
import com.teltatix.net.common.more.faq.animation.ExpandAnimations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 常见问题的适配器 */
public class FaqAdapter extends BaseRecyclerAdapter<FaqItem> {

  /**
   * Icons are chosen by position modulo this list's size, so the order here sets which number each
   * row shows.
   */
  private List<Integer> iconResIds = new ArrayList<Integer>(Arrays.asList( // 数字的icon
      com.teltatix.net.common.R.mipmap.flux_ic_q1,
      com.teltatix.net.common.R.mipmap.flux_ic_q2,
      com.teltatix.net.common.R.mipmap.flux_ic_q3,
      com.teltatix.net.common.R.mipmap.flux_ic_q4,
      com.teltatix.net.common.R.mipmap.flux_ic_q5,
      com.teltatix.net.common.R.mipmap.flux_ic_q6,
      com.teltatix.net.common.R.mipmap.flux_ic_q7,
      com.teltatix.net.common.R.mipmap.flux_ic_q8,
      com.teltatix.net.common.R.mipmap.flux_ic_q9,
      com.teltatix.net.common.R.mipmap.flux_ic_q10));

  public FaqAdapter(Activity context) {
    super(context);
  }

  /**
   * Only written by setPosition; binding uses the position argument it is given.
   */
  private int position;

  /**
   * One controller is shared by every holder, so expand state is held per adapter, not per view.
   */
  public ExpandAnimations.ExpandController<FaqViewHolder> animator =
      new ExpandAnimations.ExpandController<>();


  /**
   * 展开/收起监听：展开时箭头旋转180度并显示分割线，收起时复原
   */
  public ExpandAnimations.OnToggleListener<FaqViewHolder> expandAnimation = new ExpandAnimations.OnToggleListener<FaqViewHolder>() {

    @Override
    public void onToggle(FaqViewHolder holder, boolean isOpen) {
      // Guards the cast-free field access below against a holder of another type.
      if (!(holder instanceof FaqViewHolder)) {
        return;
      }
      // The open state turns the arrow 180 degrees and shows the divider; closing resets rotation
      // to 0 and removes the divider from layout with GONE.
      if (isOpen) {
        holder.arrowIcon.setRotation(180f);
        holder.dividerLine.setVisibility(View.VISIBLE);

      } else {
        holder.arrowIcon.setRotation(0f);
        holder.dividerLine.setVisibility(View.GONE);

      }
    }

  };

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // Other holder types are left unbound.
    if (holder != null && holder instanceof FaqViewHolder) {
      Object data = getItem(position);
      if (data instanceof FaqItem) {
        ((FaqViewHolder) holder).questionView.setText(items.get(position).getQuestion());
        ((FaqViewHolder) holder).answerView.setText(items.get(position).getAnswer());
        // Wraps around the icon list; for example position 12 with 10 icons gives 12 % 10 = 2, the
        // third icon.
        int iconPos = position % iconResIds.size();
        ((FaqViewHolder) holder).numberIcon.setImageResource(iconResIds.get(iconPos));
        // Binding state before setting the click listener lets a reused holder start from the
        // state stored for this position.
        animator.bindState((FaqViewHolder) holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            try {
              // Exceptions from toggling are printed and swallowed so a click never crashes the
              // list.
              animator.toggle((FaqViewHolder) holder, expandAnimation);
            } catch (Exception e) {
              e.printStackTrace();
            }

          }

        });
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = inflater.inflate(
        com.teltatix.net.common.R.layout.faq_list_item, parent, false);
    // A null view makes this method return null instead of building a holder.
    if (convertView == null) {
      return null;
    }
    // The parent is stored as the row's tag and also passed to the holder.
    convertView.setTag(parent);
    return new FaqViewHolder(convertView, parent);
  }

  /** FAQ布局 */
  public class FaqViewHolder extends BaseRecyclerViewHolder implements ExpandAnimations.ExpandableHolder {

    public ViewGroup parent;

    TextView questionView; // 问题
    TextView answerView; // 回答
    ImageView numberIcon; // 数字1、2、3、4、5、6、7、8、9、10的icon
    ImageView arrowIcon; // 箭头
    View dividerLine; // 分割线

    public FaqViewHolder(View itemView, ViewGroup parent) {
      super(itemView, parent);
      this.parent = parent;
      questionView = (TextView) itemView.findViewById(com.teltatix.net.common.R.id.tv_faq_question);
      answerView = (TextView) itemView.findViewById(com.teltatix.net.common.R.id.tv_faq_answer);
      numberIcon = (ImageView) itemView.findViewById(com.teltatix.net.common.R.id.iv_faq_num);
      arrowIcon = (ImageView) itemView.findViewById(com.teltatix.net.common.R.id.iv_faq_forward);
      dividerLine = itemView.findViewById(com.teltatix.net.common.R.id.divide_line);

    }

    /**
     * The answer text is the view the controller expands and collapses.
     */
    @Override
    public View getExpandView() {
      return answerView;
    }


  }

}
