/*
 * Holds a post's numeric type and spam flag, set once in the constructor and only read afterwards.
 */
package com.taoyanzuoye.homework.basicclass;

public class Post {

    private int postType;
    private boolean spam;

    public Post(int postType, boolean spam) {
        this.postType = postType;
        this.spam = spam;
    }

    public int getPostType() {
        return postType;
    }

    public boolean isSpam() {
        return spam;
    }

}
