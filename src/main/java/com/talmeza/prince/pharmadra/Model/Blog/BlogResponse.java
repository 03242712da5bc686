package com.talmeza.prince.pharmadra.Model.Blog;

import java.util.List;

/**
 * Answer of get_blog: the posts, newest first.
 */
public class BlogResponse {
    private Boolean success;
    private List<Blog> blog;

    public Boolean getSuccess() {
        return success;
    }

    public List<Blog> getBlog() {
        return blog;
    }
}
