import java.io.File;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * aapt (v1) refuses a second definition of an enum/flag attr in a later -S dir
 * ("Attribute X already defined with incompatible format"), which happens when
 * android.support and AndroidX libraries (or two libraries) define the same attr.
 * Given the res dirs in aapt's precedence order (first wins; the first one, the
 * app's, is only read), this drops later definitions of already-defined attrs:
 * a top-level <attr> is removed, an <attr> defined inside <declare-styleable>
 * becomes a plain reference. Files are rewritten in place (use exploded copies).
 */
public class DedupeAttrs {
  public static void main(String[] args) throws Exception {
    Set<String> defined = new HashSet<>();
    int removed = 0;
    for (int i = 0; i < args.length; i++) {
      File[] dirs = new File(args[i]).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
      if (dirs == null) continue;
      Arrays.sort(dirs);
      for (File dir : dirs) {
        File[] files = dir.listFiles(f -> f.getName().endsWith(".xml"));
        if (files == null) continue;
        Arrays.sort(files);
        for (File file : files) {
          Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
          boolean changed = false;
          Element root = doc.getDocumentElement();
          for (Element e : children(root)) {
            if (e.getTagName().equals("attr") && isDefinition(e) && !defined.add(e.getAttribute("name"))) {
              if (i > 0) { root.removeChild(e); changed = true; removed++; }
            } else if (e.getTagName().equals("declare-styleable")) {
              for (Element a : children(e)) {
                if (a.getTagName().equals("attr") && isDefinition(a) && !defined.add(a.getAttribute("name"))) {
                  if (i > 0) {
                    a.removeAttribute("format");
                    while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                    changed = true; removed++;
                  }
                }
              }
            }
          }
          if (changed) {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
          }
        }
      }
    }
    System.out.println("DedupeAttrs: dropped " + removed + " repeated attr definitions");
  }

  static boolean isDefinition(Element attr) {
    String name = attr.getAttribute("name");
    return !name.contains(":") && (attr.hasAttribute("format") || !children(attr).isEmpty());
  }

  static List<Element> children(Element parent) {
    List<Element> out = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) out.add((Element) n);
    }
    return out;
  }
}
