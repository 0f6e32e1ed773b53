/*
 * Holds two public static string arrays shared by the app: five short code strings and four fixed
 * quotation sentences.
 */
package app.user;

public class Constants {

    public static final String[] codes = new String[]{"dj", "aidj", "djpb", "djwk", "djws"};
    public static final String[] quotes = new String[]{
      "幸福都是奋斗出来的。",
      "伟大出自平凡，平凡造就伟大。",
      "我们都在努力奔跑，我们都是追梦人。",
      "中青年干部唯有实心实意地尊重老干部，才能在新老干部之间建立起一种真诚融洽的团结合作关系，从而携手并肩，共同把党的事业推向前进。"
    };
}
