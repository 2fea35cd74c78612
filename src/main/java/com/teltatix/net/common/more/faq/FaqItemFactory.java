/*
 * Builds the fixed FAQ list from string resources, filling format placeholders with the app name
 * and a support mail address. List order is the display order, so it also fixes which numbered
 * icon each entry gets in the adapter.
 */
package com.teltatix.net.common.more.faq;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/** FAQ问题的工厂 */
public class FaqItemFactory {

  // 创建FAQ_Item
  public static List<FaqItem> createFaqItems(Context context) {
    // A null context yields null, not an empty list, so callers must check before use.
    if (context == null) {
      return null;
    }

    Resources res = context.getResources();
    // App name passed as the format argument to most question and answer strings.
    String tag = res.getString(com.teltatix.net.common.R.string.app_name_str); // app名字

    List<FaqItem> faqItems = new ArrayList<FaqItem>();
    // First entry takes no format arguments.
    faqItems.add(
        new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_1),
            res.getString(com.teltatix.net.common.R.string.answer_id_1)));
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_2, tag),
        res.getString(com.teltatix.net.common.R.string.answer_id_2, tag)));
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_3, tag),
        res.getString(com.teltatix.net.common.R.string.answer_id_3, tag)));
    // Used only by answers 5 and 7.
    String mail = "support@app.example";
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_4, tag),
        res.getString(com.teltatix.net.common.R.string.answer_id_4, tag, tag)));
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_5),
        res.getString(com.teltatix.net.common.R.string.answer_id_5, mail)));
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_6, tag),
        res.getString(com.teltatix.net.common.R.string.answer_id_6, tag)));
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_7, tag),
        res.getString(com.teltatix.net.common.R.string.answer_id_7, mail)));
    // Last of the eight entries; it also takes no format arguments.
    faqItems.add(new FaqItem(res.getString(com.teltatix.net.common.R.string.question_id_8),
        res.getString(com.teltatix.net.common.R.string.answer_id_8)));
    return faqItems;
  }

}
