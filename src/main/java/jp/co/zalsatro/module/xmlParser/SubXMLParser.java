/*
 * Base for reply parsers that passes events inside an order element to an OrderParser created on
 * first use. A repeated order tag reuses that parser, so commands accumulate in one list.
 */
package jp.co.zalsatro.module.xmlParser;

import java.util.ArrayList;

public abstract class SubXMLParser {
	public OrderParser parser = null;

	public void doLoopStartTag(final String name) {
		if(name.equals("order")) {
			if(this.parser == null) this.parser = new OrderParser();
		} else {
			if(this.parser != null) this.parser.doLoopStartTag(name);
		}
	}
	/**
	 * Only end tags other than order and data reach the order parser.
	 */
	public void doLoopEndTag(final String name) {
		if(name.equals("order")) {
			// order の終了タグでは何もしない
		} else if(name.equals("data")) {
			if(this.parser != null) {
				final ArrayList<Order> list = this.parser.list;
			}
		} else {
			if(this.parser != null) this.parser.doLoopEndTag(name);
		}
	}
}
