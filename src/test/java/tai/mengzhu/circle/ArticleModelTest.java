package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleModelTest {

    @Test
    public void getDataGivesTenArticlesWithTheirAssetBodies() throws Exception {
        List<ArticleModel> articles = ArticleModel.getData();
        assertEquals(10, articles.size());
        for (int i = 0; i < 10; i++) {
            byte[] body = Files.readAllBytes(Paths.get("src/main/assets/a1/a" + (i + 1) + ".txt"));
            assertEquals(new String(body, StandardCharsets.UTF_8), articles.get(i).url);
        }
        for (int i = 0; i < 3; i++) {
            ArticleModel article = articles.get(i);
            assertEquals("", article.title + article.des + article.img1);
        }
        assertEquals("初学日语怎么学？", articles.get(3).title);
        assertEquals("https://pics2.baidu.com/feed/30adcbef76094b36b9a6f031e17f3cd68c109d7c.jpeg@f_auto?token=a8f267ca4b796d0ea1900e019e5bf963", articles.get(3).img1);
    }
}
