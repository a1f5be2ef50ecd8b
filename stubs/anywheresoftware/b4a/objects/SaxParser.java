// Stand-in for the B4A runtime's SaxParser (not the original): parses with local names and raises
// <event>_StartElement(uri, name, attributes) and <event>_EndElement(uri, name, text), with Parents
// holding the names of the elements around the current one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses namespace-aware, giving each open element its own text buffer, so EndElement text
 * excludes children's text; Parents lacks the current element during both its events.
 */
public class SaxParser {
	public List Parents;
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
		Parents = new List();
		Parents.Initialize();
	}

	public void Parse(InputStream in, String eventName) throws Exception {
		final String start = eventName + "_startelement", end = eventName + "_endelement";
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		f.newSAXParser().parse(in, new DefaultHandler() {
			final ArrayList<StringBuilderWrapper> texts = new ArrayList<StringBuilderWrapper>();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				AttributesWrapper aw = new AttributesWrapper();
				aw.setObject(attributes);
				ba.raiseEvent(null, start, uri, localName, aw);
				Parents.Add(localName);
				texts.add(new StringBuilderWrapper());
			}

			@Override
			public void characters(char[] ch, int s, int length) {
				if (!texts.isEmpty())
					texts.get(texts.size() - 1).append(ch, s, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.RemoveAt(Parents.getSize() - 1);
				ba.raiseEvent(null, end, uri, localName, texts.remove(texts.size() - 1));
			}
		});
	}

	public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
		public String GetValue(int index) {
			return getObject().getValue(index);
		}
	}
}
