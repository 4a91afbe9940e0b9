package app.voice.data

class TrainAudioDefaults
