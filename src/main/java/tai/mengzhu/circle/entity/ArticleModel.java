/*
 * Holds article entries as plain public fields and builds a fixed list of them. getData is the
 * only producer shown: it reads each article's body text from bundled asset files and stores that
 * text in the url field. The first three entries carry only that text, and the other seven also
 * carry a title, a summary and an image address. Each call builds a new list and reads the assets
 * again.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.util.AssetReader;

public class ArticleModel implements Serializable {


    public String title;
    public String des;
    public String img1;
    public String url;

    /**
     * Leaves des null, unlike the four-argument constructor.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Returns ten entries in fixed order, with bodies read from a1/a1.txt through a1/a10.txt in
     * sequence.
     */
    public static List<ArticleModel> getData() {

        List<ArticleModel> datas = new ArrayList<>();

        // Title, summary and image are empty here, and only url receives the asset text.
        datas.add(new ArticleModel("", "", "", AssetReader.readText("a1/a1.txt")));
        datas.add(new ArticleModel("", "", "", AssetReader.readText("a1/a2.txt")));
        datas.add(new ArticleModel("", "", "", AssetReader.readText("a1/a3.txt")));


        // From here on each entry fills all four fields, with url still holding the asset text.
        datas.add(new ArticleModel("初学日语怎么学？", "嘿，小伙伴们，是不是对日语充满了好奇和向往呢？想要学会这门既温柔又酷炫的语言，却不知道该从何下手？别担心，我这就给你送上一份超实用的日语初学攻略，保证让你学得轻松又高效！", "https://pics2.baidu.com/feed/30adcbef76094b36b9a6f031e17f3cd68c109d7c.jpeg@f_auto?token=a8f267ca4b796d0ea1900e019e5bf963", AssetReader.readText("a1/a4.txt")));
        datas.add(new ArticleModel("全方位解析：如何学习日语——从零基础到精通的自学指南", "五十音图是日语的基础，是学习日语的必经之路。五十音图有平假名和片假名两种，需要掌握平假名、片假名和罗马音的读音和书写。", "https://pics3.baidu.com/feed/cdbf6c81800a19d8a05ba0fb1172df86a71e460c.jpeg@f_auto?token=dc5e79ba40f36e40f774451cfcc85b89", AssetReader.readText("a1/a5.txt")));
        datas.add(new ArticleModel("初学日语怎么学？", "初学日语的学习需要系统的规划和耐心，本文将从发音、词汇、语法、听说读写、学习工具和实践方法等方面，详细介绍如何入门日语。", "https://pics5.baidu.com/feed/d31b0ef41bd5ad6e83bee72b97a595d5b7fd3c2c.jpeg@f_auto?token=b3419c0c8670b5fe9a1e95e916af39d8", AssetReader.readText("a1/a6.txt")));
        datas.add(new ArticleModel("如何学习初级日语？", "日语作为一种拥有独特文化和语法结构的语言，虽然起步较难，但只要采用有效的方法，初学者可以迅速掌握基础并进入实际应用的阶段。本文将为你提供五个行之有效的学习方法，帮助你打好基础，快速掌握日语初级阶段的知识", "https://pics6.baidu.com/feed/730e0cf3d7ca7bcbce6743360fef776cf724a885.jpeg@f_auto?token=1a9da3193e266b8ec4c32a5da7c0c38b", AssetReader.readText("a1/a7.txt")));
        datas.add(new ArticleModel("系统化学习日语的十个步骤：从入门到精通！", "学习日语可以通过以下几个步骤和方法来进行，确保在语音、词汇、语法、阅读、听力等方面得到全面提高：", "https://pics0.baidu.com/feed/a1ec08fa513d2697cfe42ab6beff28f54316d83d.jpeg@f_auto?token=14007baa8701479426bec191a842e621",AssetReader.readText("a1/a8.txt")));
        datas.add(new ArticleModel("日语怎么学零基础？", "对于零基础的学习者而言，踏入日语学习的领域可能既充满期待又略带迷茫。别担心，掌握以下四大学习方法，将为你的日语学习之路点亮明灯", "https://pics3.baidu.com/feed/42166d224f4a20a473b5033427addc2d700ed0ac.jpeg@f_auto?token=26538dbd3547e05631d19513ae44c21f", AssetReader.readText("a1/a9.txt")));
        datas.add(new ArticleModel("学习日语的方法有哪些？", "学习一门外语并不简单，尤其是像日语这样的语言，既有独特的语法结构，又有复杂的汉字使用。不过，掌握日语并非不可实现的目标。以下是五个实用的日语学习方法，帮助你有效提升日语能力。", "https://pics2.baidu.com/feed/9922720e0cf3d7ca8231c074df92ef066a63a90e.jpeg@f_auto?token=d1e28e572450bd5b48b8d977b7296935", AssetReader.readText("a1/a10.txt")));

        return datas;
    }

}
