/*
 * Collects reply values: the text of "ret" goes to ret, the text of elements named in elementNames
 * goes into data, and all text is also passed to the nested order parser when there is one.
 */
package jp.co.elbevik.cloudappbase.util.server;

import java.util.HashMap;

import jp.co.zalsatro.module.xmlParser.OrderParser;
import jp.co.zalsatro.module.xmlParser.SubXMLParser;

public final class DataPerser extends SubXMLParser {

	public final String[] elementNames;
	public String ret;
	public final HashMap<String, String> data;

	public DataPerser(final String[] elementNames) {
		this.elementNames = elementNames;
		data = new HashMap<String, String>();
	}

	public final void setText(final String name, final String value) {
		if(this.parser != null) this.parser.setText(name, value);
		// A later element with the same name overwrites the earlier value.
		if("ret".equals(name)) {
			this.ret = value;
		} else {
			for(final String elementName: this.elementNames) {
				if(elementName.equals(name)) data.put(elementName, value);
			}
		}
	}
}
