/*
 * Immutable pair of key and value strings; getValueAsLong parses the value and throws if it is not
 * a decimal long.
 */
package jalveren;

public class JDDbInfoItem 
	{
	private String	key;
	private String value;
	
	
	public JDDbInfoItem(String key, String value) 
		{
		this.key = key;
		this.value = value;
		}
	
	public JDDbInfoItem() 
		{
		}

	public String getKey() {return key;}
	public String getValue() {return value;}
	public long	getValueAsLong() {return Long.parseLong(value);}
	}
