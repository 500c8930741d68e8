/*
 * Accepts only non-null, non-spam posts whose post type is zero.
 */
package unnamed;

import com.taoyanzuoye.homework.basicclass.Post;

public class PostChecker {

    public static boolean isValidPost(Post post) {
        return post != null && post.getPostType() == 0 && !post.isSpam();
    }

}
