/*
 * Describes one search condition: the database type and object to look at, the value as text,
 * whether that value is read as an enum value or a number, and the comparison to apply. The
 * constructors fill in omitted parts. Given an operator but no item type, the item is a number.
 * Given neither, it is an enum value compared for equality. Each field maps to its own XML
 * element, and the two nested enums carry fixed integer codes.
 */
package zallarel;

import javax.xml.bind.annotation.XmlElement;

import jalveren.JDDiagDb4Type;

public class JDDb4Value4FindUni {

  public enum Operation {
    ANY(0),EQUAL(1),MORE(2),MORE_OR_EQ(3), LESS(4), LESS_OR_EQ(5);

    private int op;

    /**
     * Indexed by each constant's code, so the array order must match codes 0 to 5; for example,
     * MORE has code 2 and prints as ">".
     */
    private static final String[] operations= {"Any", "==", ">", ">=", "<", "<="};

    private Operation(int state) {
      op= state;
    }
    public int getType() {
      return op;
    }
    public String getTypeString() {
      return operations[op];
    }
  }


  public enum ItemType {
    EnumValue(0),Number(1);

    private int op;
    private ItemType(int state) {
      op= state;
    }


    public int getType() {
      return op;
    }
  }

  @XmlElement(name= "dbase")
  private JDDiagDb4Type dbType;

  @XmlElement(name= "object")
  private String object;

  @XmlElement(name= "type")
  private ItemType itemType;

  @XmlElement(name= "value")
  private String value;

  @XmlElement(name= "op")
  private Operation operator;
  
  public JDDb4Value4FindUni() {
  }

  public JDDb4Value4FindUni(JDDiagDb4Type dbType, String object, ItemType itemType, String value, Operation operator) {
    this.dbType= dbType;
    this.object= object;
    this.itemType= itemType;
    this.value= value;
    this.operator= operator;
  }

  public JDDb4Value4FindUni(JDDiagDb4Type dbType, String object, String value, Operation operator) {
    this.dbType= dbType;
    this.object= object;
    this.itemType= ItemType.Number;
    this.value= value;
    this.operator= operator;
  }

  public JDDb4Value4FindUni(JDDiagDb4Type dbType, String object, String value) {
    this.dbType= dbType;
    this.object= object;
    this.itemType= ItemType.EnumValue;
    this.value= value;
    this.operator= Operation.EQUAL;
  }

  public JDDiagDb4Type getDbType() {
    return dbType;
  }

  public String getObject() {
    return object;
  }

  public ItemType getItemType() {
    return itemType;
  }

  public String getValue() {
    return value;
  }

  public Operation getOperator() {
    return operator;
  }
}
