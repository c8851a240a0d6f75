/*
 * One slide: its text, a drawable id where 0 means no image, and whether the text skips HTML
 * parsing.
 */
package beltelin.tistory.hi2015;

public class ItemData {
	public String mText;
	public int mImageId;
	public boolean noHtml;
}
