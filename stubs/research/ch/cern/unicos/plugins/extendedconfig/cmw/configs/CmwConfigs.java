// Stand-in for the host tool's extended configuration library, which is not served anywhere:
// the CMW configurations model. This library only passes it on, so it has no members.
package research.ch.cern.unicos.plugins.extendedconfig.cmw.configs;

public class CmwConfigs {
}
