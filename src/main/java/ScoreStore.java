import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/** Keeps text records in a record store, in the order they are written */
final class ScoreStore {
	private RecordStore recordStore;

	/** Opens the record store, creating it when it is missing */
	void open(String name) {
		// If opening fails, recordStore stays null: readAll then returns an empty Vector, and
		// write and close only print the exception.
		try {
			recordStore = RecordStore.openRecordStore(name, true);
		} catch (RecordStoreException exception) {
			exception.printStackTrace();
		}
	}

	/** @return the texts of all records, in the order they were written */
	Vector readAll() {
		Vector records = new Vector();
		try {
			// Record IDs start at 1 and grow with each add, so counting up to the next ID reads
			// records in write order; deleted IDs are skipped.
			for (int id = 1; id < recordStore.getNextRecordID(); id++) {
				try {
					records.addElement(new String(recordStore.getRecord(id)));
				} catch (InvalidRecordIDException deleted) {
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return records;
	}

	void write(String text) {
		try {
			// Written with the platform's default charset, which the String constructor in readAll
			// also uses.
			byte[] data = text.getBytes();
			recordStore.addRecord(data, 0, data.length);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	void close() {
		try {
			recordStore.closeRecordStore();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
