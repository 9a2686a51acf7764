// Host platform stand-in.
package kd.ebg.egf.common.utils.xml;

import java.io.StringReader;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * addChild returns the added child so calls can nest. string2Root ignores its charset and wraps
 * parse errors in IllegalArgumentException.
 */
public class JDomUtils {

    public static Element addChild(Element parent, Element child) {
        parent.addContent(child);
        return child;
    }

    public static Element addChild(Element parent, String name) {
        return addChild(parent, new Element(name));
    }

    public static Element addChild(Element parent, String name, String text) {
        return addChild(parent, new Element(name).setText(text));
    }

    public static String root2String(Element root, String charset) {
        return new XMLOutputter(Format.getCompactFormat().setEncoding(charset)).outputString(new Document(root));
    }

    public static Element string2Root(String xml, String charset) {
        try {
            return new SAXBuilder().build(new StringReader(xml)).getRootElement();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
