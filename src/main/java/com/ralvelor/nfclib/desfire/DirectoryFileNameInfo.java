package com.ralvelor.nfclib.desfire;

/**
 * This is a helper class used to obtain and represents the information of a DirectoryFile
 */

public class DirectoryFileNameInfo {
	private final int mAID;
	private final int mFID;
	
	private final byte[] mName;
	
	public DirectoryFileNameInfo(int aid, int fid, byte[] name) {
		mAID = aid;
		mFID = fid;
		mName = name;
	}

	/** 
	 * Returns the Application ID that is associated with the current DirectoryFile
	 *  
	 * @return Application ID that is associated with the current DirectoryFile 
	 */
	public final int getAID() {
		return mAID;
	}

	/** 
	 * Returns the File ID that is associated with the current DirectoryFile
	 *  
	 * @return File ID that is associated with the current DirectoryFile 
	 */
	public final int getFID() {
		return mFID;
	}

	/**
	 * Returns the DF name of target application which is linked to the current DirectoryFile
	 * 
	 * @return DF Name as String
	 */
	public final String getDFNameAsString() {
		return new String(mName);
	}
	
	/**
	 * Returns the DF name of target application which is linked to the current DirectoryFile
	 * 
	 * @return DF Name as byte[]
	 */
	public final byte[] getDFNameAsByteArray() {
		return mName;
	}
}
