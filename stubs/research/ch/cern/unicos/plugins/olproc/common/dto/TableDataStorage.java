// Stand-in for the host tool's common library, which is not served anywhere: one named
// table of the specification, held as rows of cells.
package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

public class TableDataStorage {

	private final String name;
	private final List<List<String>> rows;

	public TableDataStorage(final String name, final List<List<String>> rows) {
		this.name = name;
		this.rows = rows;
	}

	public String getName() {
		return this.name;
	}

	public int getRowCount() {
		return this.rows.size();
	}

	/**
	 * A cell beyond the end of its row is null.
	 */
	public Object getValueAt(final int row, final int column) {
		final List<String> cells = this.rows.get(row);
		return column < cells.size() ? cells.get(column) : null;
	}
}
