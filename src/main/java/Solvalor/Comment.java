package Solvalor;

/**
 * A comment line of a sequence file, stored with its leading "!". The line number is the line
 * it was read from, or -1 for a comment added later.
 */
public class Comment
{
	private int m_iLineNo;
	private String m_sText;

	public Comment(int iLineNo, String sText)
	{
		m_iLineNo = iLineNo;
		m_sText = sText;
	}

	public int getLineNumber()
	{
		return m_iLineNo;
	}

	public String getText()
	{
		return m_sText;
	}
}
