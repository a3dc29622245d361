/*
 * Builds a list of Orders from command elements. A command start tag makes a new current Order,
 * field text fills it, and the command end tag appends it to list.
 */
package jp.co.zalsatro.module.xmlParser;

import java.util.ArrayList;

public final class OrderParser extends SubXMLParser {

	public final ArrayList<Order> list = new ArrayList<Order>();

	public Order current;

	@Override
	public final void doLoopEndTag(final String name) {
		if("command".equals(name)) list.add(current);
	}

	@Override
	public final void doLoopStartTag(final String name) {
		if("command".equals(name)) current = new Order();

	}

	/**
	 * Requires an earlier command start tag, since current is null until then; unknown names are
	 * ignored.
	 */
	public final void setText(final String name, final String value) {
		if("object1".equals(name)) {
			this.current.object1 = value;
		} else if("object2".equals(name)) {
			this.current.object2 = value;
		} else if("from".equals(name)) {
			this.current.from = value;
		} else if("to".equals(name)) {
			this.current.to = value;
		} else if("span".equals(name)) {
			this.current.span = value;
		} else if("freq".equals(name)) {
			this.current.freq = value;
		}
	}
}
