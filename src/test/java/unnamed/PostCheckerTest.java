/*
 * Pins isValidPost: only a non-null Post with type 0 and no spam passes, while null, any other
 * type, or spam fails.
 */
package unnamed;

import static org.junit.Assert.*;

import com.taoyanzuoye.homework.basicclass.Post;

import org.junit.Test;

public class PostCheckerTest {

    @Test
    public void acceptsOnlyTypeZeroPostsThatAreNotSpam() {
        assertTrue(PostChecker.isValidPost(new Post(0, false)));
        assertFalse(PostChecker.isValidPost(null));
        assertFalse(PostChecker.isValidPost(new Post(1, false)));
        assertFalse(PostChecker.isValidPost(new Post(0, true)));
    }
}
