package Solvalor;

/**
 * A comment line of a sequence file, stored with its leading "!".
 */
public class Comment
{
	private String m_sText;

	/**
	 * @param iLineNo the line the comment was read from, or -1 for a comment added later; it is
	 *                not kept
	 * @param sText the comment with its leading "!"
	 */
	public Comment(int iLineNo, String sText)
	{
		m_sText = sText;
	}

	/**
	 * The comment with its leading "!".
	 */
	public String getText()
	{
		return m_sText;
	}
}
