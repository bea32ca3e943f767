/*
 * Holds one post's title, body, time and image link as plain strings, each read and replaced
 * through its own getter and setter. Instances are built either empty or filled by the
 * four-argument constructor; no field is checked, so any of them may stay null.
 */
package galvarix.example.com.mdenauser.Clasess;

public class PostModel {

    String PostTitle;
    String PostBody ;
    String PostTime;
    String  ImageLink;


    public PostModel() {
    }


    public PostModel(String postTitle, String postBody, String postTime, String imageLink) {
        PostTitle = postTitle;
        PostBody = postBody;
        PostTime = postTime;
        ImageLink = imageLink;
    }

    public String getPostTitle() {
        return PostTitle;
    }

    public void setPostTitle(String postTitle) {
        PostTitle = postTitle;
    }

    public String getPostBody() {
        return PostBody;
    }

    public void setPostBody(String postBody) {
        PostBody = postBody;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String postTime) {
        PostTime = postTime;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }
}
