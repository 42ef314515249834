/*
 * Builds static descriptions of an application-layer message format: enumeration tables that map
 * numeric codes to labels and colours, and trees of JDBririVik descriptors that lay out each
 * message's items. The tables are created under string names ("RBVMsg_Id", "RBVMsg_Status",
 * "RBVOOV_Status", "OdmitnutiVozidla"), and the packet items below refer to them by the same
 * strings, so a rename must be made on both sides. Each top-level builder puts a "Číslo vlaku"
 * number of size 3 before a selector. That selector reads a size-1 type code, holds a fresh
 * getCommon() descriptor and has one sub-packet per message id. getRBVAPP_Pckt registers every id,
 * getRBVAPP_Pckt_Out only ids 1–15, 29, 160 and 161, and getRBVAPP_Pckt_In only ids 16–28, 160 and
 * 161. Every method allocates new objects and no fields exist, so calls can be made in any order.
 */
package ralnevel;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemPosun;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemString;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDTextProp;

/**
 * Has no fields and no instance methods; every member is a static factory, so callers never need
 * an instance.
 */
public class JDRBVAppLayer {

	/**
	 * Maps every type code used by the selectors below to a label and a colour. Each label ends
	 * with the code in hex, which must agree with the int argument: 0x1D in the last blue entry is
	 * 1*16 + 13 = 29. Codes 1–15 and 29 are blue, 16–28 are green apart from red 27, and 160 and
	 * 161 carry no text property.
	 */
	public static JDPacketEnumType getRBVAppLayerMsgs_Enum(){
		//Typ zprávy		8 bitů
		JDPacketEnumType ret=new JDPacketEnumType("RBVMsg_Id");
		
		// Only this message type entry passes four arguments to JDTextProp; the other blue and
		// green entries pass two.
		ret.getValues().add(new JDPacketEnumValType("Identifikační údaje vozidla (0x01)",1,
				new JDTextProp("blue",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Potvrzení nebo odmítnutí textových dat vozidlem (0x02)",2,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Odhláška (0x03)",3,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Ukončení posunu (0x04)",4,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Odhláška po VOV (0x05)",5,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Odhlášení vlaku (0x06)",6,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí doručeného povolení (0x07)",7,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí žádosti o zkrácení povolení (0x08)",8,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k\u00a0posunu (0x09)",9,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Akceptování nebo odmítnutí povolení k VOV (0x0A)",10,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Potvrzení o zastavení vozidla (0x0B)",11,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Oznámení o zahájení SR (0x0C)",12,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Oznámení o ukončení SR (0x0D)",13,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Oznámení o UPS (0x0E)",14,
				new JDTextProp("blue",true)));
		ret.getValues().add(new JDPacketEnumValType("Oznámení o ztrátě dohledu radioblokových klíčů (0x0F)",15,
				new JDTextProp("blue",true)));
		// Listed after 15 although its code is 29, so it stays with the blue codes 1–15, the same
		// set that getRBVAPP_Pckt_Out registers.
		ret.getValues().add(new JDPacketEnumValType("Ukončení obsluhy výhybek při odjezdu (0x1D)",29,
				new JDTextProp("blue",true)));

		// Green block, codes 16 to 28 in order; these are the ids registered by getRBVAPP_Pckt_In.
		ret.getValues().add(new JDPacketEnumValType("Textová data pro vozidlo (0x10)",16,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Odmítnutí přihlašovaného vozidla (0x11)",17,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Přihlášení na RBC dokončeno (0x12)",18,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky (0x13)",19,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Odpověď na ukončení posunu (0x14)",20,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Odpověď na příjem odhlášky po VOV (0x15)",21,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Odpověď na odhlášení (0x16)",22,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Povolení k jízdě (0x17)",23,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Žádost o zkrácení povolení k\u00a0jízdě (0x18)",24,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Povolení k\u00a0posunu (0x19)",25,
				new JDTextProp("green",true)));
		ret.getValues().add(new JDPacketEnumValType("Povolení k\u00a0 VOV (0x1A)",26,
				new JDTextProp("green",true)));
		// The only entry in this table with the colour "red".
		ret.getValues().add(new JDPacketEnumValType("Nouzový STOP (0x1B)",27,
				new JDTextProp("red",true)));
		ret.getValues().add(new JDPacketEnumValType("Odpověď na ukončení OOV (0x1C)",28,
				new JDTextProp("green",true)));
		
		// 0xA0 = 160 and 0xA1 = 161 use the two-argument constructor with no JDTextProp, unlike
		// every entry above; all three packet builders register sub-packets for both codes.
		ret.getValues().add(new JDPacketEnumValType("RBC Nemám data  (0xA0)",160));
		ret.getValues().add(new JDPacketEnumValType("RBV Další dávku dat  (0xA1)",161));
		
		return ret;
	}
	
	/**
	 * Status table read by every JDPacketItemEnum("RBVMsg_Status", ...) in this class; 255 and 1
	 * are shown green, 0 red, and no other value has an entry.
	 */
	public static JDPacketEnumType getRBVAppLayer_Status_Enum(){
		JDPacketEnumType ret=new JDPacketEnumType("RBVMsg_Status");
		// A type-level text property is set here, as in the OOV and rejection tables, but not in
		// getRBVAppLayerMsgs_Enum.
		ret.setTxtProp(new JDTextProp(true));
		ret.getValues().add(new JDPacketEnumValType("Přijato (0xFF)",255,
								new JDTextProp("green",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("OK (0x01)",1,
				new JDTextProp("green",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Odmítnuto (0x00)",0,
				new JDTextProp("red",true)));
		
		return ret;
	}

	/**
	 * Two-value table for the "OOV" item of getPovoleniKJizde; like the status table it uses 255
	 * and 0, but neither entry has its own colour.
	 */
	public static JDPacketEnumType getRBVAppLayer_OOVStatus_Enum(){
		JDPacketEnumType ret=new JDPacketEnumType("RBVOOV_Status");
		ret.setTxtProp(new JDTextProp(true));
		ret.getValues().add(new JDPacketEnumValType("ANO",255));
		ret.getValues().add(new JDPacketEnumValType("NE",0));
		return ret;
	}
	
	/**
	 * Reason codes for id 17, all red. Each value is a single distinct bit: 0x08 = 8, 0x10 = 16,
	 * 0x20 = 32, 0x40 = 64, 0x80 = 128. A combined byte such as 0x18 = 24 has no entry in this
	 * table.
	 */
	public static JDPacketEnumType getRBVAppLayer_OdmitnutiVozidla_Enum(){
		JDPacketEnumType ret=new JDPacketEnumType("OdmitnutiVozidla");
		ret.setTxtProp(new JDTextProp(true));
		ret.getValues().add(new JDPacketEnumValType("Nesprávny kód RBC (0x08)",0x08,
				new JDTextProp("red",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Odmítnuto dispečerem (0x10)",0x10,
				new JDTextProp("red",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Přihlášení v nesprávném směru (0x20)",0x20,
				new JDTextProp("red",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Nepřípustné číslo vlaku (0x40)",0x40,
				new JDTextProp("red",true,true,true)));
		ret.getValues().add(new JDPacketEnumValType("Vlak již existuje (0x80)",0x80,
				new JDTextProp("red",true,true,true)));
		
		return ret;
	}
	
	/**
	 * Číslo zprávy		16 bitů
	 * Den				8 bitů
	 * Měsíc			8 bitů
	 */
	private static JDBririVik getCommon(){
		// A new instance per call, so the selectors of the three packet builders each get their
		// own copy rather than one shared object.
		JDBririVik ret=new JDBririVik("Common");

		
		// Sizes follow the bit widths in the Javadoc at one unit per 8 bits: 2 for the 16-bit
		// message number, 1 for the 8-bit day and month.
		ret.getItemList().add(new JDPacketItemNumber(true,false,"Číslo zprávy", 2));
		
		// Day and month use the five-argument constructor with a trailing true, unlike the
		// two-flag form used for the message number.
		ret.getItemList().add(new JDPacketItemNumber(true,true,"Den", 1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,true,"Měsíc", 1,true));
		
		return ret;
	}
	
	/**
	 * Combined descriptor registering every message id from both groups; the two directional
	 * builders each hold a subset of this list. The three builders and getRBVAppLayerMsgs_Enum
	 * repeat the same codes, so adding or changing an id means keeping all of them in step.
	 */
	public static JDBririVik getRBVAPP_Pckt(){
		JDBririVik ret=new JDBririVik("RBV_AL");
		// The train number goes in as the first item of ret, ahead of the selector; its size 3
		// matches the 24 bits noted for it.
		ret.setTxtPropName(new JDTextProp(true));
		//Číslo vlaku		24 bitů
		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo vlaku",3,true));
			
		// The selector reads a type code of size 1, names its enumeration "RBVMsg_Id" to match
		// getRBVAppLayerMsgs_Enum, and receives a fresh getCommon() descriptor alongside the
		// sub-packets added below.
		JDPacketItemSelectorById packtId=
			new JDPacketItemSelectorById(JDRBVAppLayer.getCommon(),
						"RBVMsg_Id", "Typ", 1);
		packtId.setTxtPropName(new JDTextProp(true));
		
		// Each sub-packet pairs a freshly built body with the id that selects it. The id must
		// equal the enum code, and the label repeats the enum text without its hex suffix.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getIdefUdajeVozidla(),
				1, "Identifikační údaje vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrz(),
				2, "Potvrzení nebo odmítnutí textových dat vozidlem", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaska(),
				3, "Odhláška", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniPosunu(),
				4, "Ukončení posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaskaPoVOV(),
				5, "Odhláška po VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaseni(),
				6, "Odhlášení vlaku", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzMA(),
				7, "Akceptování nebo odmítnutí doručeného povolení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzSkraceni(),
				8, "Akceptování nebo odmítnutí žádosti o zkrácení povolení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzPosun(),
				9, "Akceptování nebo odmítnutí povolení k\u00a0posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzVOV(),
				10, "Akceptování nebo odmítnutí povolení k VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzStop(),
				11, "Potvrzení o zastavení vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZahajeniSR(),
				12, "Oznámení o zahájení SR", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniSR(),
				13, "Oznámení o ukončení SR", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOznamenioUPS(),
				14, "Oznámení o UPS", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZtrataDohleduKlicu(),
				15, "Oznámení o ztrátě dohledu radioblokových klíčů", 1));
		
		// Id 29 sits here, out of numeric order, in the same place it has in the enum table.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniObsluhyVyhybekPriOdjezdu(),
				29, "Ukončení obsluhy výhybek při odjezdu", 1));
						
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getTextovaDataProVozidlo(),
				16, "Textová data pro vozidlo", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdmitnutiVozidla(),
				17, "Odmítnutí přihlašovaného vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPrihlaseniDokonceno(),
				18, "Přihlášení na RBC dokončeno", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaPrijemOdhlasky(),
				19, "Odpověď na příjem odhlášky", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaUkonceniePosunu(),
				20, "Odpověď na ukončení posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaPrijemOdhlaskyPoVOV(),
				21, "Odpověď na příjem odhlášky po VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaOdhlaseni(),
				22, "Odpověď na odhlášení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniKJizde(),
				23, "Povolení k jízdě", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZadostOSkraceni(),
				24, "Žádost o zkrácení povolení k\u00a0jízdě", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniPosunu(),
				25, "Povolení k\u00a0posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniKVov(),
				26, "Povolení k\u00a0 VOV", 1));
		
		// The body from getNouyovzStop has an empty item list, so this id adds no items of its
		// own.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getNouyovzStop(),
				27, "Nouzový STOP", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaUkonceniOOV(),
				28, "Odpověď na ukončení OOV", 1));
		
		// Ids 160 and 161 both map to bodies with empty item lists.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getNemamData(),
				160, "Nemám data (RBC)", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getDalsiDavkuDat(),
				161, "Další dávku dat (RBV) 1)", 1));

		// The selector is the second and last item of ret, after the train number.
		ret.getItemList().add(packtId);
		
		return ret;
	}
	
	/**
	 * Body for id 1: a section number of size 2, then three size-1 items ("Číslo strojvedoucího",
	 * "Kód RBC", "Rezerva"), five size units in all.
	 */
	private static JDBririVik getIdefUdajeVozidla(){
		JDBririVik ret=new JDBririVik("Údaje Vozidla");

		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo lokalizačního úseku",2,true));
		//Číslo strojvedoucího	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(false,true,"Číslo strojvedoucího",1));
		//Kód RBC	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Kód RBC",1,true));
		
		//Rezerva 8 bitů
		ret.getItemList().add(new JDPacketItemNumber(false, true, "Rezerva", 1));
		
		return ret;
	}
	
	/**
	 * Status byte followed by hour and minute; getPotvrzMA and getPotvrzSkraceni build the same
	 * three items under other descriptor names.
	 */
	private static JDBririVik getPotvrz(){
		JDBririVik ret=new JDBririVik("Potvrz");
		
		// The first argument matches the status table by name string, so it must stay identical to
		// the name used in getRBVAppLayer_Status_Enum.
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
					"Status",1));
		
		//Hodina	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		//Minuta	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	/**
	 * Same three items as getOdhlaskaPoVOV: a size-2 section number, then hour and minute; only
	 * the descriptor name differs.
	 */
	private static JDBririVik getOdhlaska(){
		JDBririVik ret=new JDBririVik("Odhláška");
		//Číslo lokalizačního úseku	16 bitů
		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo lokalizačního úseku",2,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	private static JDBririVik getUkonceniPosunu(){
		JDBririVik ret=new JDBririVik("Ukončení posunu");
		// A JDPacketItemPosun built with no arguments; its layout comes from that class, not from
		// anything set here.
		ret.getItemList().add(new JDPacketItemPosun());
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		return ret;
	}
	
	private static JDBririVik getOdhlaskaPoVOV(){
		JDBririVik ret=new JDBririVik("Odhláška po VOV");
		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo lokalizačního úseku",2,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		return ret;
	}
	
	/**
	 * Returns a named descriptor with an empty item list. getUkonceniSR, getOznamenioUPS,
	 * getZtrataDohleduKlicu, getPrihlaseniDokonceno, getNouyovzStop, getNemamData and
	 * getDalsiDavkuDat do the same.
	 */
	private static JDBririVik getOdhlaseni(){
		JDBririVik ret=new JDBririVik("Odhlášení");
		return ret;
	}
	
	private static JDBririVik getPotvrzMA(){
		JDBririVik ret=new JDBririVik("PotvrzMA");
		
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		
		//Hodina	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		//Minuta	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	private static JDBririVik getPotvrzSkraceni(){
		JDBririVik ret=new JDBririVik("PotvrzSkraceni");
		
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	/**
	 * Status byte only, with no time fields; getPotvrzVOV is identical apart from its name.
	 */
	private static JDBririVik getPotvrzPosun(){
		JDBririVik ret=new JDBririVik("PotvrzPosun");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	private static JDBririVik getPotvrzVOV(){
		JDBririVik ret=new JDBririVik("PotvrzVOV");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	/**
	 * Hour and minute only; getZahajeniSR builds the same pair.
	 */
	private static JDBririVik getPotvrzStop(){
		JDBririVik ret=new JDBririVik("PotvrzStop");
		//Hodina	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		//Minuta	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		return ret;
	}
	
	private static JDBririVik getZahajeniSR(){
		JDBririVik ret=new JDBririVik("ZahajeniSR");
		//Hodina	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		//Minuta	8 bitů
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	
	private static JDBririVik getUkonceniSR(){
		JDBririVik ret=new JDBririVik("UkonceniSR");
		return ret;
	}
	
	private static JDBririVik getOznamenioUPS(){
		JDBririVik ret=new JDBririVik("OznameniUPS");
		return ret;
	}
	
	private static JDBririVik getZtrataDohleduKlicu(){
		JDBririVik ret=new JDBririVik("ZtrataDohleduKlicu");
		return ret;
	}
	
	/**
	 * The hour and minute here use the three-argument JDPacketItemNumber constructor. Every other
	 * hour and minute item in this class passes a trailing true.
	 */
	private static JDBririVik getUkonceniObsluhyVyhybekPriOdjezdu(){
		JDBririVik ret=new JDBririVik("UkonceniObsluhyVyhybek");
		
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1));
		
		return ret;
	}
	
	
	/**
	 * Body for id 16, used by getRBVAPP_Pckt and getRBVAPP_Pckt_In. It holds hour, minute and a
	 * "Dávka" number, then a repeated list built from two sub-descriptors.
	 */
	private static JDBririVik getTextovaDataProVozidlo(){
		JDBririVik ret=new JDBririVik("TextovaDataProVozidlo");
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		// Unlike the hour and minute before it, "Dávka" omits the trailing true.
		ret.getItemList().add(new JDPacketItemNumber(true,"Dávka",1));
		
		// The closing items, passed to the iterator as its second argument: "Počet lok. úseků" of
		// size 1 and "CRC" of size 1.
		JDBririVik footer=new JDBririVik("Data");
		footer.getItemList().add(new JDPacketItemNumber(true,"Počet lok. úseků",1));
		footer.getItemList().add(new JDPacketItemNumber(true,"CRC",1));
				
		// Template for one repeated entry: a size-2 section number and a "Název lok. úsek" string
		// of length 16. This and footer are both named "Data"; the iterator tells them apart by
		// argument position, not by name.
		JDBririVik harray=new JDBririVik("Data");
		harray.getItemList().add(new JDPacketItemNumber(false,"l. úsek",2,true));
		harray.getItemList().add(new JDPacketItemString("Název lok. úsek", 16));
		
		
		// The entry template is the first argument and footer the second; the trailing 1 is the
		// same size argument that every sub-packet and selector in this class passes.
		ret.getItemList().add(new JDPacketItemIterator(harray,footer,"Položka", 1));
		
		return ret;
	}
	

	/**
	 * The reason byte is resolved against the "OdmitnutiVozidla" table, and this is the only item
	 * in the class that uses that name.
	 */
	private static JDBririVik getOdmitnutiVozidla(){
		JDBririVik ret=new JDBririVik("OdmitnutiVozidla");
		ret.getItemList().add(new JDPacketItemEnum("OdmitnutiVozidla","Důvod",1));
		return ret;
	}
	
	
	private static JDBririVik getPrihlaseniDokonceno(){
		JDBririVik ret=new JDBririVik("PřihláŠení dokončeno");
		return ret;
	}
	
	/**
	 * Used by id 19 in getRBVAPP_Pckt and getRBVAPP_Pckt_In. Each call returns a
	 * separate descriptor.
	 */
	private static JDBririVik getOdpovedNaPrijemOdhlasky(){
		JDBririVik ret=new JDBririVik("Odpověď na příjem odhlášky");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	/**
	 * Responses 19, 20, 21, 22 and 28 each consist of a single "RBVMsg_Status" item; only their
	 * descriptor names differ.
	 */
	private static JDBririVik getOdpovedNaUkonceniePosunu(){
		JDBririVik ret=new JDBririVik("Odpověď na ukončení posunu");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	private static JDBririVik getOdpovedNaPrijemOdhlaskyPoVOV(){
		JDBririVik ret=new JDBririVik("Odpověď na příjem odhlášky po VOV");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	private static JDBririVik getOdpovedNaOdhlaseni(){
		JDBririVik ret=new JDBririVik("Odpověď na Odhlášení");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	/**
	 * Body for id 23: start and end section numbers of size 2 each, the OOV byte, then "Počet
	 * omezení" of size 1. No further items follow the count.
	 */
	private static JDBririVik getPovoleniKJizde(){
		JDBririVik ret=new JDBririVik("Povolení k jízdě");
	
		ret.getItemList().add(new JDPacketItemNumber(false,"Výchozí úsek",2,true));
		ret.getItemList().add(new JDPacketItemNumber(false,"Poslední úsek",2,true));
		// Looks up "RBVOOV_Status", so this byte shows as "ANO" for 255 and "NE" for 0.
		ret.getItemList().add(new JDPacketItemEnum("RBVOOV_Status","OOV",1));
		ret.getItemList().add(new JDPacketItemNumber(true,"Počet omezení",1));
		
		return ret;
	}
	
	/**
	 * The same two section numbers that open getPovoleniKJizde, without the OOV byte or the count.
	 */
	private static JDBririVik getZadostOSkraceni(){
		JDBririVik ret=new JDBririVik("Žádost o zkrácení");

		ret.getItemList().add(new JDPacketItemNumber(false,"Výchozí úsek",2,true));
		ret.getItemList().add(new JDPacketItemNumber(false,"Poslední úsek",2,true));
		
		return ret;
	}
	
	/**
	 * One section number, followed by hour and minute.
	 */
	private static JDBririVik getPovoleniPosunu(){
		JDBririVik ret=new JDBririVik("Povolení k posunu");

		ret.getItemList().add(new JDPacketItemNumber(false,"Úsek",2,true));
		
		ret.getItemList().add(new JDPacketItemNumber(true,"Hodina",1,true));
		ret.getItemList().add(new JDPacketItemNumber(true,"Minuta",1,true));
		
		return ret;
	}
	
	/**
	 * Two size-2 numbers, "Úsek" then "Kolej", with no time fields.
	 */
	private static JDBririVik getPovoleniKVov(){
		JDBririVik ret=new JDBririVik("Povolení k VOV");

		ret.getItemList().add(new JDPacketItemNumber(false,"Úsek",2,true));
		ret.getItemList().add(new JDPacketItemNumber(false,"Kolej",2,true));
		
		return ret;
	}
	
	
	private static JDBririVik getNouyovzStop(){
		JDBririVik ret=new JDBririVik("Nouzový STOP");
		return ret;
	}
	
	private static JDBririVik getOdpovedNaUkonceniOOV(){
		JDBririVik ret=new JDBririVik("Odpověď na ukončení OOV");
		ret.getItemList().add(new JDPacketItemEnum("RBVMsg_Status",
				"Status",1));
		return ret;
	}
	
	
	private static JDBririVik getNemamData(){
		JDBririVik ret=new JDBririVik("Nemám data");
		return ret;
	}
	
	private static JDBririVik getDalsiDavkuDat(){
		JDBririVik ret=new JDBririVik("Další dávku dat");
		return ret;
	}

	/**
	 * Descriptor for ids 16–28 plus 160 and 161. Its header setup repeats getRBVAPP_Pckt line for
	 * line, so a header change must be made in all three builders.
	 */
	public static JDBririVik getRBVAPP_Pckt_In(){
		JDBririVik ret=new JDBririVik("RBV_AL");
		ret.setTxtPropName(new JDTextProp(true));
		//Číslo vlaku		24 bitů
		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo vlaku",3,true));
			
		// This builder has its own selector and its own getCommon() instance, so nothing is shared
		// with the trees returned by the other builders.
		JDPacketItemSelectorById packtId=
			new JDPacketItemSelectorById(JDRBVAppLayer.getCommon(),
						"RBVMsg_Id", "Typ", 1);
		packtId.setTxtPropName(new JDTextProp(true));
		
		// A type code of 1–15 or 29 has no sub-packet registered in this selector.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getTextovaDataProVozidlo(),
				16, "Textová data pro vozidlo", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdmitnutiVozidla(),
				17, "Odmítnutí přihlašovaného vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPrihlaseniDokonceno(),
				18, "Přihlášení na RBC dokončeno", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaPrijemOdhlasky(),
				19, "Odpověď na příjem odhlášky", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaUkonceniePosunu(),
				20, "Odpověď na ukončení posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaPrijemOdhlaskyPoVOV(),
				21, "Odpověď na příjem odhlášky po VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaOdhlaseni(),
				22, "Odpověď na odhlášení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniKJizde(),
				23, "Povolení k jízdě", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZadostOSkraceni(),
				24, "Žádost o zkrácení povolení k\u00a0jízdě", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniPosunu(),
				25, "Povolení k\u00a0posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPovoleniKVov(),
				26, "Povolení k\u00a0 VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getNouyovzStop(),
				27, "Nouzový STOP", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdpovedNaUkonceniOOV(),
				28, "Odpověď na ukončení OOV", 1));
		
		// 160 and 161 are registered in both directional builders as well as the combined one.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getNemamData(),
				160, "Nemám data (RBC)", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getDalsiDavkuDat(),
				161, "Další dávku dat (RBV) 1)", 1));

		ret.getItemList().add(packtId);
		
		return ret;
	}
		
	/**
	 * Descriptor for ids 1–15 and 29 plus 160 and 161, the blue group of getRBVAppLayerMsgs_Enum.
	 * It calls the same factories as getRBVAPP_Pckt, so it gets new instances of each body.
	 */
	public static JDBririVik getRBVAPP_Pckt_Out(){
		JDBririVik ret=new JDBririVik("RBV_AL");
		ret.setTxtPropName(new JDTextProp(true));
		//Číslo vlaku		24 bitů
		ret.getItemList().add(new JDPacketItemNumber(false,"Číslo vlaku",3,true));
			
		JDPacketItemSelectorById packtId=
			new JDPacketItemSelectorById(JDRBVAppLayer.getCommon(),
						"RBVMsg_Id", "Typ", 1);
		packtId.setTxtPropName(new JDTextProp(true));
		
		// Registration order follows getRBVAPP_Pckt: 1 through 15, then 29.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getIdefUdajeVozidla(),
				1, "Identifikační údaje vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrz(),
				2, "Potvrzení nebo odmítnutí textových dat vozidlem", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaska(),
				3, "Odhláška", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniPosunu(),
				4, "Ukončení posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaskaPoVOV(),
				5, "Odhláška po VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOdhlaseni(),
				6, "Odhlášení vlaku", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzMA(),
				7, "Akceptování nebo odmítnutí doručeného povolení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzSkraceni(),
				8, "Akceptování nebo odmítnutí žádosti o zkrácení povolení", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzPosun(),
				9, "Akceptování nebo odmítnutí povolení k\u00a0posunu", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzVOV(),
				10, "Akceptování nebo odmítnutí povolení k VOV", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getPotvrzStop(),
				11, "Potvrzení o zastavení vozidla", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZahajeniSR(),
				12, "Oznámení o zahájení SR", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniSR(),
				13, "Oznámení o ukončení SR", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getOznamenioUPS(),
				14, "Oznámení o UPS", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getZtrataDohleduKlicu(),
				15, "Oznámení o ztrátě dohledu radioblokových klíčů", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getUkonceniObsluhyVyhybekPriOdjezdu(),
				29, "Ukončení obsluhy výhybek při odjezdu", 1));
				

		
		// The green ids 16–28 are skipped here; this builder goes straight from 29 to 160.
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getNemamData(),
				160, "Nemám data (RBC)", 1));
		
		packtId.getSubList().add(new JDPacketItemSubPacketById(
				getDalsiDavkuDat(),
				161, "Další dávku dat (RBV) 1)", 1));

		// The selector goes in after the train number, as in the other two builders.
		ret.getItemList().add(packtId);
		
		return ret;
	}
	
	
}
