/*
 * Immutable pair of one FAQ question and its answer text, shown as a single adapter row.
 */
package com.teltatix.net.common.more.faq;

public class FaqItem {

  private String question; // 问题
  private String answer; // 回答

  public FaqItem(String question, String answer) {
    this.question = question;
    this.answer = answer;
  }

  public String getAnswer() {
    return answer;
  }

  public String getQuestion() {
    return question;
  }

}
