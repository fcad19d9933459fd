/*
 * Checks that ArticleModel.getData, run under Robolectric so assets resolve, gives ten articles
 * whose url field holds the text of assets a1/a1.txt to a1/a10.txt, read from the source tree for
 * comparison.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            // The path is resolved against the working directory, so the test must run from the
            // module root.
            byte[] body = Files.readAllBytes(Paths.get("src/main/assets/a1/a" + (i + 1) + ".txt"));
            ArticleModel article = articles.get(i);
            assertEquals(new String(body, StandardCharsets.UTF_8), article.url);
            // Joining the three fields checks at once that title, description and image are all
            // empty for the first three articles.
            if (i < 3) {
                assertEquals("", article.title + article.des + article.img1);
            }
        }
        // The fourth article is the one checked for a title and image.
        assertEquals("初学日语怎么学？", articles.get(3).title);
        assertTrue(articles.get(3).img1.startsWith("https://pics2.baidu.com/feed/30adcbef"));
    }
}
