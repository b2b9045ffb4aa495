package engage.daftarkhwan.dto.comment;

/**
 * One row of a post's comment list: a comment (type 0) or a reply under it (type 1). A reply row
 * keeps the text of the comment it answers as its text and its own words as its child text.
 */
public class Comment {

    private int type;

    private String commentId;

    private String userId;

    private String name;

    private String text;

    private String childText;

    public Comment(int type, String commentId, String userId, String name, String text, String childText) {
        this.type = type;
        this.commentId = commentId;
        this.userId = userId;
        this.name = name;
        this.text = text;
        this.childText = childText;
    }

    public int getType() {
        return type;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getChildText() {
        return childText;
    }
}
