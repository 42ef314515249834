/*
 * Parses a counted repetition of one packet template. A count is read from the buffer, then the
 * same template is parsed that many times by the parser registered under its class name. Find mode
 * either skips the repetitions or returns FOUND if any of them matched. Collect mode builds one
 * indexed child node per repetition.
 */
package packetparser;

import java.util.Map;

import jdbase.JDBuff;

import bririvik.JDPacketItem;
import bririvik.JDPacketItemIterator;

import packetvalue.JDPacketValueNode;

public class JDPacketItemIteratorParser extends JDPacketItemParserBase {

    public JDPacketItemIteratorParser(boolean onlyFind, Map<String, JDPacketItemParserBase> itemMap) {
        super(onlyFind, itemMap);
    }

    @Override
    public JDParseItemResult parseItem(JDBuff buff, JDPacketItem item, JDPacketValueNode res)
            throws JDPacketParserException {
        if (item instanceof JDPacketItemIterator) {
            JDPacketItemIterator iter = (JDPacketItemIterator) item;
            int len = iter.getLength();
            int iterCount = parseNumber(buff, len, true);
            JDPacketItemParserBase prs = itemMap.get(iter.getPacket().getClass().getSimpleName());
            // With no selected item in the template nothing can match, yet each repetition is
            // still parsed so the buffer moves past them. If the parser is missing, no bytes are
            // consumed and INVALID is returned.
            if (onlyFind && !iter.getPacket().isThereAnySelectedItem()) {
                for (int i = 0; i < iterCount; i++) {
                    if (prs != null) {
                        prs.parseItem(buff, iter.getPacket(), res);
                    }
                }
                return JDParseItemResult.INVALID;
            }
            JDParseItemResult resi = JDParseItemResult.NOT_FOUND;
            for (int i = 0; i < iterCount; i++) {
                // The missing-parser error is raised only when the count is at least 1.
                if (prs == null)
                    throw new JDPacketParserException(buff.getCurrentPosition(), item,
                            "invalid item parser for:" + iter.getPacket().getClass().getSimpleName());
                if (onlyFind) {
                    if (prs.parseItem(buff, iter.getPacket(), res) == JDParseItemResult.FOUND) {
                        resi = JDParseItemResult.FOUND;
                    }
                } else {
                    // The optional prefix is parsed once, into its own node ahead of element 0,
                    // with the template's parser.
                    if (i == 0 && iter.getPacketPrefix() != null) {
                        JDPacketValueNode node = new JDPacketValueNode(iter.getPacketPrefix());
                        res.getValueList().add(node);
                        prs.parseItem(buff, iter.getPacketPrefix(), node);
                    }
                    // The node carries the repetition index, so each element stays distinguishable
                    // under res.
                    JDPacketValueNode node = new JDPacketValueNode(item, i);
                    res.getValueList().add(node);
                    prs.parseItem(buff, iter.getPacket(), node);
                }
            }
            return resi;
        }
        throw new JDPacketParserException(buff.getCurrentPosition(), item, "invalid item type");
    }

}
