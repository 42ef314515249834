/*
 * Holds optional foreground and background colour strings plus bold, italic and underline flags,
 * and wraps text in matching HTML tags. Each constructor sets only the fields it names, so the
 * colours not given stay null and the flags not given stay false. getHtmlString builds on
 * getHtmlSubString and adds the background.
 */
package bririvik;

public class JDTextProp {
	public JDTextProp(String colorFg) {
		super();
		this.colorFg = colorFg;
	}
	
	public JDTextProp(String colorFg,boolean bold) {
		super();
		this.colorFg = colorFg;
		this.bold=bold;
	}

	public JDTextProp(String colorFg,String colorbg) {
		super();
		this.colorBg = colorbg;
		this.colorFg = colorFg;
	}

	public JDTextProp(boolean bold) {
		super();
		this.bold = bold;
	}

	public JDTextProp(String colorFg, boolean bold, boolean italic,	boolean underline) {
		super();
		this.colorFg = colorFg;
		this.bold = bold;
		this.italic = italic;
		this.underline = underline;
	}

	public JDTextProp() {
	}

	/**
	 * A null colour means no colour tag is written for it.
	 */
	String colorBg;
	String colorFg;
	boolean bold;
	boolean italic;
	boolean underline;
	public String getColorBg() {
		return colorBg;
	}
	public void setColorBg(String colorBg) {
		this.colorBg = colorBg;
	}
	public String getColorFg() {
		return colorFg;
	}
	public void setColorFg(String colorFg) {
		this.colorFg = colorFg;
	}
	public boolean isBold() {
		return bold;
	}
	public void setBold(boolean bold) {
		this.bold = bold;
	}
	public boolean isItalic() {
		return italic;
	}
	public void setItalic(boolean italic) {
		this.italic = italic;
	}
	public boolean isUnderline() {
		return underline;
	}
	public void setUnderline(boolean underlined) {
		underline = underlined;
	}

	/**
	 * Opening tags go out in the order bold, italic, underline, font, and closing tags in reverse
	 * so they nest; e.g. bold with colorFg "red" on "x" gives <B><font color=red>x</font></B>,
	 * while all defaults return txt unchanged.
	 */
	public String getHtmlSubString(String txt) {
		String res="";
		if(bold) {
			res=res+"<B>";
		}
		if(italic) {
			res=res+"<I>";
		}
		if(underline) {
			res=res+"<U>";
		}
		if(colorFg!=null) {
			res=res+"<font color="+colorFg+">";
		}
		res=res+txt;
		if(colorFg!=null) {
			res=res+"</font>";
		}
		if(underline) {
			res=res+"</U>";
		}
		if(italic) {
			res=res+"</I>";
		}
		if(bold) {
			res=res+"</B>";
		}
		return res;
	}
	/**
	 * Always starts with <HTML>; a body tag with the quoted bgcolor wraps the styled text only
	 * when colorBg is non-null.
	 */
	public String getHtmlString(String txt) {
		String res="<HTML>";
		if(colorBg!=null) {
			res=res+"<body bgcolor=\""+colorBg+"\">";
		}
		res=res+getHtmlSubString(txt);
		if(colorBg!=null) {
			res=res+"</body>";
		}

		return res;
	}

}
